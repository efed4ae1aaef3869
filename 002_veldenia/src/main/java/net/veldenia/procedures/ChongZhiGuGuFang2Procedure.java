/*
 * Checks a fixed recipe laid out in the player's open mod menu and, when it matches, consumes the
 * inputs and resets the player's progress state. execute reads slot 8 and input slots 0-7 through
 * the menu's MenuAccessor. It copies any input that carries either of two mod enchantments into
 * the matching output slot 10-17, then empties slots 0-7. After that it zeroes a scoreboard score
 * and two player variables, sets GuFang, and applies a brief effect on the server.
 * getAmountInGUISlot supplies every count that the match and the copies rely on, so all reads go
 * through the same open menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder: everything it touches lives in the player's open menu, the scoreboard and the
 * PLAYER_VARIABLES attachment.
 */
public class ChongZhiGuGuFang2Procedure {
	/**
	 * The world argument is used only for registry access when looking up the two enchantments.
	 * Slot indices up to 17 are read, so the open menu must have a slot at every index the code
	 * reaches.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment or menu is read.
		if (entity == null)
			return;
		// The recipe must match exactly, checked left to right with short-circuit &&. LianGu must
		// be false and slot 8 must hold CHONG_ZHI_GU_GU_FANG. Slots 0-2 need exactly one SHI_PI_GU
		// each, slot 3 exactly 64 spider eyes, slot 4 exactly 64 coal, and slots 5-7 must be empty
		// (air item and count 0). If the entity is not a player with a MenuAccessor menu, every
		// read falls back to ItemStack.EMPTY, whose item is air, so the slot 8 test fails. For
		// example, 63 coal in slot 4 fails its count test and leaves every slot untouched.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& (((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
						? _moa.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.CHONG_ZHI_GU_GU_FANG.get()
				&& (((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
						? _moa.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_PI_GU.get()
				&& (getAmountInGUISlot(entity, 0) == 1
						&& ((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
								? _moa.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_PI_GU.get()
								&& (getAmountInGUISlot(entity, 1) == 1
										&& ((((entity instanceof Player _getInv
												&& _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
														? _moa.getSlots().get(2).getItem()
														: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_PI_GU.get()
												&& (getAmountInGUISlot(entity, 2) == 1
														&& ((((entity instanceof Player _getInv
																&& _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
																		? _moa.getSlots().get(3).getItem()
																		: ItemStack.EMPTY)).getItem() == Items.SPIDER_EYE
																&& (getAmountInGUISlot(entity, 3) == 64
																		&& ((((entity instanceof Player _getInv
																				&& _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
																						? _moa.getSlots().get(4).getItem()
																						: ItemStack.EMPTY)).getItem() == Items.COAL
																				&& (getAmountInGUISlot(entity, 4) == 64
																						&& ((((entity instanceof Player _getInv
																								&& _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
																										? _moa.getSlots().get(5).getItem()
																										: ItemStack.EMPTY))
																												.getItem() == Blocks.AIR.asItem()
																								&& (getAmountInGUISlot(entity, 5) == 0
																										&& ((((entity instanceof Player _getInv
																												&& _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
																														? _moa.getSlots().get(6).getItem()
																														: ItemStack.EMPTY))
																																.getItem() == Blocks.AIR
																																		.asItem()
																												&& (getAmountInGUISlot(entity,
																														6) == 0
																														&& ((((entity instanceof Player _getInv
																																&& _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
																																		? _moa.getSlots().get(7).getItem()
																																		: ItemStack.EMPTY))
																																				.getItem() == Blocks.AIR
																																						.asItem()
																																&& getAmountInGUISlot(entity,
																																		7) == 0))))))))))))))) {
			// Inputs enchanted with ben_ming_gu or lian_gu_shi_bao_liu are copied to output slots 10-17
			if (((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
					? _moa.getSlots().get(0).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| ((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				// The copy needs the player for the inventory return and the menu for the slot
				// write, so both are bound again here.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// copy() keeps the item and its enchantments but detaches the output from the
					// input stack, so slot 0 and slot 10 never share one stack object.
					ItemStack _setstack = (((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).copy();
					// The count is read again from the input slot. Once the guard has passed, slot
					// 0 holds exactly one item, so slot 10 receives a one-item stack.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// set() overwrites whatever the output slot already holds; an item left in slot
					// 10 from an earlier run goes to the player's inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the updated slot contents to the client so the output
					// shows up at once.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule as slot 0, shifted by ten: input slot 1 feeds output slot 11, and so on up
			// to slot 7 feeding slot 17. Each slot tests both enchantments with ||, so a stack
			// with either one, or both, is copied exactly once.
			if (((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
					? _moa.getSlots().get(1).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| ((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).copy();
					// Slot 1 passed the guard with exactly one item, so the copy placed in slot 11
					// is one item too.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2 pairs with output slot 12, again only when one of the two enchantments
			// has a nonzero level.
			if (((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
					? _moa.getSlots().get(2).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| ((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 holds the spider eyes at this point; if that stack carries either
			// enchantment, the whole stack is mirrored.
			if (((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
					? _moa.getSlots().get(3).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| ((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).copy();
					// The count taken from slot 3 is 64 once the guard passes, so slot 13 receives
					// all 64 in one stack.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
					? _moa.getSlots().get(4).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| ((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).copy();
					// Likewise, slot 4's count is 64, so a copied coal stack lands in slot 14 at
					// full size.
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 5-7 repeat the pattern for outputs 15-17, each with the count read from its
			// own input slot.
			if (((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
					? _moa.getSlots().get(5).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| ((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
					? _moa.getSlots().get(6).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| ((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Last of the eight checks, pairing input 7 with output 17, the highest slot index
			// this procedure reads.
			if (((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
					? _moa.getSlots().get(7).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| ((((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _getInv && _getInv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa)
							? _moa.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing runs only after all eight copies because each copy reads its input slot;
			// reversing the order would copy empty stacks. Slot 8 is not cleared, so the
			// CHONG_ZHI_GU_GU_FANG item stays in the menu.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
				_moa.getSlots().get(0).set(ItemStack.EMPTY);
				_moa.getSlots().get(1).set(ItemStack.EMPTY);
				_moa.getSlots().get(2).set(ItemStack.EMPTY);
				_moa.getSlots().get(3).set(ItemStack.EMPTY);
				_moa.getSlots().get(4).set(ItemStack.EMPTY);
				_moa.getSlots().get(5).set(ItemStack.EMPTY);
				_moa.getSlots().get(6).set(ItemStack.EMPTY);
				_moa.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight set calls sends the emptied inputs to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard comes from the entity's own level, so the reset applies on
				// whichever side this call runs.
				Scoreboard scoreboard = _ent.level().getScoreboard();
				// The lookup uses the same literal name as the creation below, so repeated calls
				// reuse one objective rather than adding another.
				Objective objective = scoreboard.getObjective("中途加材料");
				// On first use the objective is created as a dummy one (changed only by commands
				// or code). It displays integers, has auto-update on, and takes no custom number
				// format (the final null).
				if (objective == null)
					objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// ScoreHolder.forNameOnly keys the score by the name string alone; set(0) replaces
				// any earlier value outright.
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), objective).set(0);
			}
			{
				// Each of these blocks fetches the same PLAYER_VARIABLES attachment again.
				// markSyncDirty flags it so the changed field gets synced.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu goes back to 0 once the inputs have been consumed.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is cleared in the same way.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to a fixed value instead of being reset to 0 like the two fields
				// above.
				_vars.GuFang = 246;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. MobEffectInstance gets a duration of 2
			// ticks and amplifier 1 (level II), and the false, false arguments make it non-ambient
			// with no visible particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count of the given slot in the player's open MenuAccessor menu; the guard
	 * and every copy call it.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// A non-player entity, or a player whose open menu is not a MenuAccessor, skips straight
		// to return 0.
		if (entity instanceof Player _plrCldM && _plrCldM.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
				&& _menu.getSlots().get(sltid).getItem() != null)
			return _menu.getSlots().get(sltid).getItem().getCount();
		// 0 is also what an empty slot reports, so a caller cannot tell a missing menu from an
		// empty slot. This is why the guard pairs each count-0 test for slots 5-7 with an air item
		// check.
		return 0;
	}
}
