/*
 * Checks a custom menu for one exact recipe and, on a match, consumes the inputs and resets
 * several per-player values. The gate reads the player variable LianGu, the item in slot 8, and
 * the items and counts in slots 0 through 7. Counts come from getAmountInGUISlot. Each input stack
 * carrying either of two mod enchantments is first copied into the slot ten places higher, after
 * that slot's old content is handed back to the player; then slots 0 to 7 are emptied. Two
 * scoreboard scores and three attached player variables are then rewritten, and a two-tick LGKE
 * effect is applied on the server.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds one static entry point and keeps no state of its own. Everything it reads or writes lives
 * in the player's open menu, the player's attached variables or the level scoreboard.
 */
public class YantongguzhizuoProcedure {
	/**
	 * Expects the open container to be a MenuAccessor with slots 0 through 17. If the entity is
	 * not a player or another menu is open, every slot read falls back to ItemStack.EMPTY with
	 * count 0, so slot 8 cannot match and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no data or menu to read, so the call ends at once.
		if (entity == null)
			return;
		// Every part of this gate must hold. LianGu must be false and slot 8 must hold
		// YANTONGGUGUFANG; its count is not checked, and it is not removed later. Slots 0 and 1
		// must each hold exactly one HUO_YAN_GU, slot 2 exactly 64 GUCAIYUANSHI, and slots 3 to 7
		// must be empty. Example: 65 GUCAIYUANSHI, or two HUO_YAN_GU in slot 0, fails a count test
		// and nothing happens. Empty is tested as the air item with count 0, which is how an empty
		// stack reports itself.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player
				&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess0)
						? _mnAccess0.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YANTONGGUGUFANG.get()
						&& ((entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess2)
										? _mnAccess2.getSlots().get(0).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_YAN_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((((entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess5)
								? _mnAccess5.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_YAN_GU.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& (((entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8)
										? _mnAccess8.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 64)
						&& (((entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess11)
										? _mnAccess11.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess14)
										? _mnAccess14.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess17)
										? _mnAccess17.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess20)
										? _mnAccess20.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player
								&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess23)
										? _mnAccess23.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// Keeps slot 0's stack when it carries ben_ming_gu or lian_gu_shi_bao_liu at any
			// nonzero level; the "!= 0 ? 1 : 0 == 1" form is only a nonzero test. lookupOrThrow
			// and getOrThrow throw when a looked-up key is not registered, so the first
			// enchantment is always resolved here and the second whenever the first is absent. The
			// last pattern match binds _mnAccess30 for the writes below.
			if (((((entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess26)
							? _mnAccess26.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess28)
									? _mnAccess28.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess30) {
				// Works on a copy, so the stack placed in slot 10 is a separate object from the
				// one in slot 0, which this method clears later.
				ItemStack _setstack = (((entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess31)
								? _mnAccess31.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).copy();
				// Sets the copy's count from the live slot. Under the gate this is 1 here, 1 for
				// slot 1 and 64 for slot 2, so the kept stack matches what is consumed.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				((Player) entity).getInventory().placeItemBackInInventory(_mnAccess30.getSlots().get(10).getItem().copy());
				// Slot 10's old content was copied into the player's inventory on the line above,
				// and the vanilla method drops what does not fit, so overwriting the slot here
				// loses nothing. The broadcast then sends the changed slots to the client.
				_mnAccess30.getSlots().get(10).set(_setstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Same transfer for slot 1 into slot 11: the stack is kept only when it has either
			// enchantment, and slot 11's old content goes back to the player first.
			if (((((entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess33)
							? _mnAccess33.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess35)
									? _mnAccess35.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess37) {
				ItemStack _setstack = (((entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess38)
								? _mnAccess38.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).copy();
				// Under the gate this count is 1, so slot 11 receives a single enchanted
				// HUO_YAN_GU.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				((Player) entity).getInventory().placeItemBackInInventory(_mnAccess37.getSlots().get(11).getItem().copy());
				_mnAccess37.getSlots().get(11).set(_setstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 2 moves to slot 12 under the same enchantment rule.
			if (((((entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess40)
							? _mnAccess40.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess42)
									? _mnAccess42.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess44) {
				ItemStack _setstack = (((entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess45)
								? _mnAccess45.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).copy();
				// The gate fixed this count at 64, so the whole stack is carried over.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				((Player) entity).getInventory().placeItemBackInInventory(_mnAccess44.getSlots().get(12).getItem().copy());
				_mnAccess44.getSlots().get(12).set(_setstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 map to slots 13 to 17 by the same offset of ten and the same
			// enchantment rule.
			if (((((entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess47)
							? _mnAccess47.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess49)
									? _mnAccess49.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess51) {
				ItemStack _setstack = (((entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess52)
								? _mnAccess52.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				((Player) entity).getInventory().placeItemBackInInventory(_mnAccess51.getSlots().get(13).getItem().copy());
				_mnAccess51.getSlots().get(13).set(_setstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 4 moves to slot 14, with slot 14's old content handed back to the player first.
			if (((((entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess54)
							? _mnAccess54.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess56)
									? _mnAccess56.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess58) {
				ItemStack _setstack = (((entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess59)
								? _mnAccess59.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				((Player) entity).getInventory().placeItemBackInInventory(_mnAccess58.getSlots().get(14).getItem().copy());
				_mnAccess58.getSlots().get(14).set(_setstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 5 moves to slot 15 by the same steps.
			if (((((entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess61)
							? _mnAccess61.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess63)
									? _mnAccess63.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess65) {
				ItemStack _setstack = (((entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess66)
								? _mnAccess66.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				((Player) entity).getInventory().placeItemBackInInventory(_mnAccess65.getSlots().get(15).getItem().copy());
				_mnAccess65.getSlots().get(15).set(_setstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 6 moves to slot 16 by the same steps.
			if (((((entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess68)
							? _mnAccess68.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess70)
									? _mnAccess70.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess72) {
				ItemStack _setstack = (((entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess73)
								? _mnAccess73.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				((Player) entity).getInventory().placeItemBackInInventory(_mnAccess72.getSlots().get(16).getItem().copy());
				_mnAccess72.getSlots().get(16).set(_setstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Last of the eight transfers, slot 7 into slot 17. All eight must finish before the
			// clear below, because once slots 0 to 7 are emptied their stacks can no longer be
			// copied.
			if (((((entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess75)
							? _mnAccess75.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player
							&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess77)
									? _mnAccess77.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess79) {
				ItemStack _setstack = (((entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess80)
								? _mnAccess80.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				((Player) entity).getInventory().placeItemBackInInventory(_mnAccess79.getSlots().get(17).getItem().copy());
				_mnAccess79.getSlots().get(17).set(_setstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Consumes the inputs: slots 0 to 7 are emptied whether or not their stacks were kept
			// above. Slot 8 and output slots 10 to 17 are left as they are.
			if (entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess81) {
				_mnAccess81.getSlots().get(0).set(ItemStack.EMPTY);
				_mnAccess81.getSlots().get(1).set(ItemStack.EMPTY);
				_mnAccess81.getSlots().get(2).set(ItemStack.EMPTY);
				_mnAccess81.getSlots().get(3).set(ItemStack.EMPTY);
				_mnAccess81.getSlots().get(4).set(ItemStack.EMPTY);
				_mnAccess81.getSlots().get(5).set(ItemStack.EMPTY);
				_mnAccess81.getSlots().get(6).set(ItemStack.EMPTY);
				_mnAccess81.getSlots().get(7).set(ItemStack.EMPTY);
				((Player) entity).containerMenu.broadcastChanges();
			}
			{
				// Sets this player's score on the first named objective to 0, creating the
				// objective first if the scoreboard lacks it. The score is keyed by the scoreboard
				// name, so it is the same entry that commands see for this player.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null) {
					// Arguments: dummy criteria, so only code or commands change it; a display
					// name equal to the internal name; integer rendering; the display auto-update
					// flag set to true; and no number format.
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Setting the value creates the player's score entry if none existed, so the
				// result is 0 either way.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same reset for the second named objective, with the same create-if-missing step.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable write fetches the attachment, changes one field and calls
				// markSyncDirty so the new value is flagged for syncing. LianGuJinDu is zeroed
				// here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				// lg_ke is also zeroed, with its own sync flag.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				// GuFang is set to the fixed value 206.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = 206.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. It lasts 2 ticks at amplifier 1, is
			// not ambient and shows no particles.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count of one slot of the player's open menu. It returns 0 when the entity
	 * is not a player or the menu is not a MenuAccessor. An empty slot also yields 0, which the
	 * gate relies on for slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity _ent, int _sltid) {
		// The pattern match both checks the types and binds the player and the menu accessor, so
		// the slot read below needs no casts.
		if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8) {
			ItemStack _stk = _mnAccess8.getSlots().get(_sltid).getItem();
			// Guards against a null stack, which then counts as 0 like an empty one.
			if (_stk != null)
				return _stk.getCount();
		}
		// Fallback for non-players and other menus, so callers can compare counts without checking
		// the menu type themselves.
		return 0;
	}
}
