/*
 * Runs one recipe step for a slot-based menu. The step fires when the player's LianGu flag is
 * false, slot 8 holds the XUE_SHUI_GU_GU_FANG item, and slots 0-7 hold exactly SHUI_TI_GU,
 * LIU_SHUI_GU and SHUI_TI_GU (one each) with the rest empty. It then moves enchanted input stacks
 * into slots 10-17, clears slots 0-7 and resets the player's progress state. Every slot read goes
 * through the player's open container, which must implement VeldeniaModMenus.MenuAccessor.
 * Otherwise each read yields an empty stack or a count of zero, and the recipe never matches. The
 * steps run in a fixed order: copy out, then clear, then reset the scoreboard, player data and
 * effect.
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
 * Stateless holder. execute is the entry point and getAmountInGUISlot is its only helper.
 */
public class XueShuiGuGuFang2Procedure {
	/**
	 * world supplies the registry used to resolve the two enchantment keys, and entity is the
	 * player whose menu is read. Nothing is returned. All results are side effects on the menu
	 * slots, the level scoreboard, the player's attached variables and a mob effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData is invoked on it.
		if (entity == null)
			return;
		// All clauses are joined by &&, so the first mismatch stops evaluation and nothing below
		// runs. Slots 0-2 need the named items at a count of exactly 1; for example, two
		// SHUI_TI_GU in slot 0 give getAmountInGUISlot(entity, 0) == 2 and fail. Slots 3-7 must
		// read as air with count 0. Slot 8's count is not checked, and slot 8 is never cleared
		// below, so the recipe item stays put. A non-player entity or another menu type makes the
		// slot 0 count 0, so the gate fails.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false)
				&& ((((entity instanceof Player _plrMenu4 && _plrMenu4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUE_SHUI_GU_GU_FANG.get())
						&& ((((entity instanceof Player _plrMenu0 && _plrMenu0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_TI_GU
								.get())
								&& (getAmountInGUISlot(entity, 0) == 1)
								&& ((((entity instanceof Player _plrMenu1 && _plrMenu1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LIU_SHUI_GU
										.get())
										&& (getAmountInGUISlot(entity, 1) == 1)
										&& ((((entity instanceof Player _plrMenu2 && _plrMenu2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_TI_GU
												.get())
												&& (getAmountInGUISlot(entity, 2) == 1)
												&& ((((entity instanceof Player _plrMenu3 && _plrMenu3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
														.asItem())
														&& ((getAmountInGUISlot(entity, 3) == 0) && ((((entity instanceof Player _plrMenu4 && _plrMenu4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm
																? _mm.getSlots().get(4).getItem()
																: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
																&& ((getAmountInGUISlot(entity, 4) == 0)
																		&& ((((entity instanceof Player _plrMenu5 && _plrMenu5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(5).getItem() : ItemStack.EMPTY))
																				.getItem() == Blocks.AIR.asItem())
																				&& ((getAmountInGUISlot(entity, 5) == 0)
																						&& ((((entity instanceof Player _plrMenu6 && _plrMenu6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm
																								? _mm.getSlots().get(6).getItem()
																								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
																								&& ((getAmountInGUISlot(entity, 6) == 0)
																										&& ((((entity instanceof Player _plrMenu7 && _plrMenu7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm
																												? _mm.getSlots().get(7).getItem()
																												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
																												&& (getAmountInGUISlot(entity, 7) == 0))))))))))))))) {
			// Gu carrying ben_ming_gu or lian_gu_shi_bao_liu in input slots 0-7 are copied to slots 10-17
			if (((1 == (((((entity instanceof Player _plrMenu0
					&& _plrMenu0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)))
					|| (1 == (((((entity instanceof Player _plrMenu0 && _plrMenu0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(0).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0))))))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				// Works on a copy so slot 0's stack object is not shared with slot 10. The copy
				// keeps its contents after slot 0 is set to empty further down.
				ItemStack item = ((entity instanceof Player _plrMenu0 && _plrMenu0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.copy();
				// The count comes from the live slot. Given the gate above, this is 1 for slots
				// 0-2.
				item.setCount(getAmountInGUISlot(entity, 0));
				// Whatever slot 10 already held goes back to the player's inventory before being
				// overwritten, so it is not lost. Inventory.placeItemBackInInventory drops any
				// part that does not fit. An empty slot 10 hands back an empty stack.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// Input slot i always maps to output slot i + 10; this block and the seven below
				// follow that rule.
				_menu.getSlots().get(10).set(item);
				// Sends the changed slots to the client so its view matches the server.
				_player.containerMenu.broadcastChanges();
			}
			// Same test and move as for slot 0, here from slot 1 to slot 11. A stack qualifies
			// when either ben_ming_gu or lian_gu_shi_bao_liu has a nonzero level on it; the "!= 0
			// ? 1 : 0" turns that level into 1 or 0 for the comparison. getOrThrow throws if
			// either enchantment key is missing from the registry, so both must be registered for
			// this procedure to run.
			if ((1 == (((((entity instanceof Player _plrMenu1
					&& _plrMenu1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)))
					|| (1 == (((((entity instanceof Player _plrMenu1 && _plrMenu1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(1).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)))))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				// Copy made before slot 1 is cleared below.
				ItemStack item = ((entity instanceof Player _plrMenu1 && _plrMenu1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.copy();
				item.setCount(getAmountInGUISlot(entity, 1));
				// Slot 11's previous contents are returned to the player first, as for slot 10.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(item);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 to slot 12, same steps.
			if ((1 == (((((entity instanceof Player _plrMenu2
					&& _plrMenu2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)))
					|| (1 == (((((entity instanceof Player _plrMenu2 && _plrMenu2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(2).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)))))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack item = ((entity instanceof Player _plrMenu2 && _plrMenu2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.copy();
				item.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(item);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 3 to slot 13, same steps.
			if ((1 == (((((entity instanceof Player _plrMenu3
					&& _plrMenu3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)))
					|| (1 == (((((entity instanceof Player _plrMenu3 && _plrMenu3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(3).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)))))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack item = ((entity instanceof Player _plrMenu3 && _plrMenu3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.copy();
				item.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(item);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 to slot 14, same steps.
			if ((1 == (((((entity instanceof Player _plrMenu4
					&& _plrMenu4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)))
					|| (1 == (((((entity instanceof Player _plrMenu4 && _plrMenu4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(4).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)))))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack item = ((entity instanceof Player _plrMenu4 && _plrMenu4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.copy();
				item.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(item);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 to slot 15, same steps.
			if ((1 == (((((entity instanceof Player _plrMenu5
					&& _plrMenu5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)))
					|| (1 == (((((entity instanceof Player _plrMenu5 && _plrMenu5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(5).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)))))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack item = ((entity instanceof Player _plrMenu5 && _plrMenu5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.copy();
				item.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(item);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 6 to slot 16, same steps.
			if ((1 == (((((entity instanceof Player _plrMenu6
					&& _plrMenu6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)))
					|| (1 == (((((entity instanceof Player _plrMenu6 && _plrMenu6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(6).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)))))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack item = ((entity instanceof Player _plrMenu6 && _plrMenu6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.copy();
				item.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(item);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 to slot 17, same steps.
			if ((1 == (((((entity instanceof Player _plrMenu7
					&& _plrMenu7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)))
					|| (1 == (((((entity instanceof Player _plrMenu7 && _plrMenu7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(7).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)))))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack item = ((entity instanceof Player _plrMenu7 && _plrMenu7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm ? _mm.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.copy();
				item.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(item);
				_player.containerMenu.broadcastChanges();
			}
			// Consume the input slots
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Clearing must come after all eight copy blocks, because each block reads from
				// these slots; reversing the order would leave nothing to copy. Slot 8 is not
				// touched.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight sets sends the cleared inputs to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard comes from the entity's own level.
				Scoreboard worldScoreboard = _ent.level().getScoreboard();
				// The objective is found by its literal name and created on first use, so repeated
				// runs reuse it.
				Objective _obj = worldScoreboard.getObjective("中途加材料");
				// A DUMMY criterion means the score changes only when code sets it. The same
				// literal is used as display name, shown as an integer.
				if (_obj == null)
					_obj = worldScoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name. getOrCreatePlayerScore makes
				// an entry if none exists, so the value is 0 after this line either way.
				worldScoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// The attached PlayerVariables object is edited in place.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both restart at 0 for the new step.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 327;
				// Called after all three assignments so the values flagged for syncing are the
				// final ones.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. MobEffectInstance(LGKE, 2, 1, false,
			// false) lasts 2 ticks at amplifier 1, which is level II. It is not ambient and shows
			// no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or the open menu is another type. An empty slot
	 * also reads 0, since an empty stack's count is 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack is treated as a count of 0 rather than throwing.
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}
