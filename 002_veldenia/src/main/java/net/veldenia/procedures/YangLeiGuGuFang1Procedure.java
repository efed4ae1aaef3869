/*
 * Turns a set of crafting ingredients laid out in a menu into a finished recipe start for the
 * player, provided their LianGu flag is not already set. execute reads the open menu through
 * VeldeniaModMenus.MenuAccessor and checks the inputs. Slot 8 must hold the YANG_LEI_GU_GU_FANG
 * item, slots 0 to 2 must hold exactly one DIANWANGGU, one ZHA_LEI_GU and one DIANWANGGU, and
 * slots 3 to 7 must be empty. On a match it moves enchanted inputs into slots 10 to 17, empties
 * slots 0 to 7, resets two scoreboard scores and three player variables, and applies a short LGKE
 * effect. getAmountInGUISlot is the stack-count reader used for both the checks and the moved
 * copies.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; every call re-reads the live menu and the player's attached data, so it can be
 * invoked repeatedly, for example from a button.
 */
public class YangLeiGuGuFang1Procedure {
	/**
	 * Does nothing unless the entity is a Player whose open menu is a
	 * VeldeniaModMenus.MenuAccessor. For any other entity, slot 8 reads as ItemStack.EMPTY and
	 * the recipe check fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no menu or attached data, so there is nothing to check or change.
		if (entity == null)
			return;
		// Everything below runs only while the player's LianGu variable is false; once it is true
		// the menu is left untouched.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The conditions are joined with &&, so evaluation stops at the first failing slot,
			// starting with slot 8. Each filled slot must hold exactly one item, so a stack of two
			// DIANWANGGU in slot 0 fails the match. Slots 3 to 7 must read as air with a count of
			// 0, which an empty ItemStack gives.
			if ((entity instanceof Player _plrCldCheckSlot0 && _plrCldCheckSlot0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots0 ? _slots0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YANG_LEI_GU_GU_FANG.get()
					&& (((entity instanceof Player _plrCldCheckSlot1 && _plrCldCheckSlot1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots1 ? _slots1.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.DIANWANGGU.get() && getAmountInGUISlot(entity, 0) == 1)
							&& (((entity instanceof Player _plrCldCheckSlot2 && _plrCldCheckSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.ZHA_LEI_GU.get() && getAmountInGUISlot(entity, 1) == 1)
									&& (((entity instanceof Player _plrCldCheckSlot3 && _plrCldCheckSlot3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots3 ? _slots3.getSlots().get(2).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.DIANWANGGU.get() && getAmountInGUISlot(entity, 2) == 1)
											&& (((entity instanceof Player _plrCldCheckSlot4 && _plrCldCheckSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4 ? _slots4.getSlots().get(3).getItem() : ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
													&& (((entity instanceof Player _plrCldCheckSlot5 && _plrCldCheckSlot5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5 ? _slots5.getSlots().get(4).getItem() : ItemStack.EMPTY)
															.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
															&& (((entity instanceof Player _plrCldCheckSlot6 && _plrCldCheckSlot6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots6 ? _slots6.getSlots().get(5).getItem() : ItemStack.EMPTY)
																	.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
																	&& (((entity instanceof Player _plrCldCheckSlot7 && _plrCldCheckSlot7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots7 ? _slots7.getSlots().get(6).getItem() : ItemStack.EMPTY)
																			.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
																			&& ((entity instanceof Player _plrCldCheckSlot8 && _plrCldCheckSlot8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots8 ? _slots8.getSlots().get(7).getItem() : ItemStack.EMPTY)
																					.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))))))))) {
				// Slots 0 to 7 are each handled by a block of this shape, slot i going to slot 10
				// + i. A stack is moved when it has a nonzero level of either veldenia:ben_ming_gu
				// or veldenia:lian_gu_shi_bao_liu. The ?1:0 ==1 form amounts to a plain boolean
				// test. getOrThrow throws if either enchantment key is missing from the registry.
				// The trailing pattern match binds _player and _menu for the body.
				if ((((entity instanceof Player _plrCldCheckSlot9 && _plrCldCheckSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots9 ? _slots9.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0)
						== 1
						|| (((entity instanceof Player _plrCldCheckSlot10 && _plrCldCheckSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots10 ? _slots10.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0)
								== 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						// Copies the input stack so that clearing slot 0 later does not also wipe
						// the stack placed in slot 10.
						ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot11 && _plrCldCheckSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots11 ? _slots11.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The count comes from getAmountInGUISlot on the same slot, so it equals
						// the source count. That is 1 here, because the recipe check required it.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 is handed back to the player's
						// inventory before it is overwritten, so it is not destroyed. For example,
						// a leftover item in slot 10 goes back to the player while the enchanted
						// DIANWANGGU takes its place.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// This runs after the give-back on the line above; reversing the two lines
						// would return the new stack and lose the old one.
						_menu.getSlots().get(10).set(_setstack);
						// Pushes the changed slot contents to the client so the screen matches the
						// server.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same move as for slot 0, from input slot 1 to slot 11.
				if ((((entity instanceof Player _plrCldCheckSlot12 && _plrCldCheckSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots12 ? _slots12.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0)
						== 1
						|| (((entity instanceof Player _plrCldCheckSlot13 && _plrCldCheckSlot13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots13 ? _slots13.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0)
								== 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot14 && _plrCldCheckSlot14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots14 ? _slots14.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Returns slot 11's previous contents to the inventory before replacing
						// them.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same move from input slot 2 to slot 12.
				if ((((entity instanceof Player _plrCldCheckSlot15 && _plrCldCheckSlot15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots15 ? _slots15.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0)
						== 1
						|| (((entity instanceof Player _plrCldCheckSlot16 && _plrCldCheckSlot16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots16 ? _slots16.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0)
								== 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot17 && _plrCldCheckSlot17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots17 ? _slots17.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same move from slot 3 to slot 13. The recipe check requires slot 3 to be empty,
				// so this only moves a stack if the empty stack reports one of the two
				// enchantments.
				if ((((entity instanceof Player _plrCldCheckSlot18 && _plrCldCheckSlot18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots18 ? _slots18.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0)
						== 1
						|| (((entity instanceof Player _plrCldCheckSlot19 && _plrCldCheckSlot19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots19 ? _slots19.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0)
								== 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot20 && _plrCldCheckSlot20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots20 ? _slots20.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same move from slot 4 to slot 14, under the same empty-slot requirement as slot
				// 3.
				if ((((entity instanceof Player _plrCldCheckSlot21 && _plrCldCheckSlot21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots21 ? _slots21.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0)
						== 1
						|| (((entity instanceof Player _plrCldCheckSlot22 && _plrCldCheckSlot22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots22 ? _slots22.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0)
								== 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot23 && _plrCldCheckSlot23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots23 ? _slots23.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same move from slot 5 to slot 15.
				if ((((entity instanceof Player _plrCldCheckSlot24 && _plrCldCheckSlot24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots24 ? _slots24.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0)
						== 1
						|| (((entity instanceof Player _plrCldCheckSlot25 && _plrCldCheckSlot25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots25 ? _slots25.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0)
								== 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot26 && _plrCldCheckSlot26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots26 ? _slots26.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same move from slot 6 to slot 16.
				if ((((entity instanceof Player _plrCldCheckSlot27 && _plrCldCheckSlot27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots27 ? _slots27.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0)
						== 1
						|| (((entity instanceof Player _plrCldCheckSlot28 && _plrCldCheckSlot28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots28 ? _slots28.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0)
								== 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot29 && _plrCldCheckSlot29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots29 ? _slots29.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same move from slot 7 to slot 17, the last input slot.
				if ((((entity instanceof Player _plrCldCheckSlot30 && _plrCldCheckSlot30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots30 ? _slots30.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0)
						== 1
						|| (((entity instanceof Player _plrCldCheckSlot31 && _plrCldCheckSlot31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots31 ? _slots31.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0)
								== 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrCldCheckSlot32 && _plrCldCheckSlot32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots32 ? _slots32.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Clearing the inputs has to come after all eight moves, because the moves read
				// slots 0 to 7. Slot 8, which holds the YANG_LEI_GU_GU_FANG item, is not cleared
				// here and stays in place.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight clears sends the emptied slots to the client
					// together.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Scores are keyed by the entity's scoreboard name, so they follow the
					// player's name rather than the entity instance.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Looks up the objective by its exact name. The same string is used as its
					// display text when it has to be created.
					Objective _so = _sc.getObjective("中途加材料1");
					// When the objective does not exist yet, it is created as a dummy integer
					// objective. That lets the reset below work on a fresh world.
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// getOrCreatePlayerScore adds a score entry if the player has none, so the
					// value ends at 0 either way.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Same create-if-missing and reset to 0 for the second objective.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// The new value is assigned to the field in place on the attached data object.
					// markSyncDirty then flags that data for syncing.
					double _setval = 0.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
					// Without this flag the changed value would not be marked for syncing after
					// the change.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					double _setval = 0.0;
					// lg_ke is reset to 0 in the same way as LianGuJinDu.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// GuFang is set to the fixed value 548, not to 0 like the two variables before
					// it.
					double _setval = 548.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The effect is added only on the logical server, which holds the authoritative
				// entity state. It lasts 2 ticks at amplifier 1, with the ambient and visible
				// flags both false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's MenuAccessor menu. It returns 0
	 * when the entity is not a player, when no such menu is open, or when the slot yields null.
	 * For example, a slot holding one DIANWANGGU gives 1 and an empty slot gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor access) {
			// Reads the slot's live stack without copying it, so only its count is used.
			ItemStack _stk = access.getSlots().get(sltid).getItem();
			if (_stk != null) {
				return _stk.getCount();
			}
		}
		// Non-player entities and other menus fall through to 0, which matches the empty-slot case
		// in the recipe check.
		return 0;
	}
}
