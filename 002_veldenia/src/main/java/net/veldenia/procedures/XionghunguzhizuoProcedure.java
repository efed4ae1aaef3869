/*
 * Checks a player's open mod menu for one fixed arrangement of items. If the arrangement matches
 * and the player's LianGu flag is false, it moves certain inputs and resets several per-player
 * values. Every slot read goes through identical anonymous getItemStack helpers or through
 * getAmountInGUISlot. Both fall back to an empty stack or zero when the entity is not a player
 * with a MenuAccessor menu open. On a match, each input slot 0–7 whose stack carries either of two
 * named enchantments is copied into the slot ten places higher, and slots 0–7 are then emptied.
 * Afterwards a scoreboard score is zeroed, three fields in the entity's attached variables are
 * overwritten, and a short effect is applied on the server.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder for one static entry point and one helper. Every value read or written lives on
 * the entity, its open container menu, the level's scoreboard or the entity's attached data.
 */
public class XionghunguzhizuoProcedure {
	/**
	 * Does nothing unless the entity is a player whose open container is a
	 * VeldeniaModMenus.MenuAccessor. The menu must expose at least 18 slots (indices 0–17), or
	 * the slot lookups throw IndexOutOfBoundsException.
	 */
	@SuppressWarnings("null")
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which would otherwise dereference null.
		if (entity == null)
			return;
		// The attachment is read from any entity, not only from players. The whole body runs only
		// while LianGu is false, and nothing in this method sets LianGu, so each call re-checks
		// the slots from scratch.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Each anonymous getItemStack helper returns the live stack held in a menu slot, not a
			// copy, or ItemStack.EMPTY when no MenuAccessor menu is open. Slot 8 must hold
			// XIONGHUNGUGUFANG. Its count is not tested, and unlike slots 0–7 it is not cleared
			// later.
			if (new Object() {
				public ItemStack getItemStack(int sltid, Entity entity) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(8, entity).getItem() == VeldeniaModItems.XIONGHUNGUGUFANG.get() && (new Object() {
				public ItemStack getItemStack(int sltid, Entity entity) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(0, entity).getItem() == VeldeniaModItems.DAHUNGU.get()) && (getAmountInGUISlot(entity, 0) == 1) && (new Object() {
				public ItemStack getItemStack(int sltid, Entity entity) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(1, entity).getItem() == VeldeniaModItems.DAHUNGU.get())
					&& (getAmountInGUISlot(entity, 1) == 1) && (new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(2, entity).getItem() == VeldeniaModItems.YU_XIONG_GU_2.get()) && (getAmountInGUISlot(entity, 2) == 1) && (new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(3, entity).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0) && (new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(4, entity).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0) && (new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(5, entity).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0) && (new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(6, entity).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0) && (new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(7, entity).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)) {
				// The form `(level != 0 ? 1 : 0) == 1` reduces to "the enchantment level is
				// nonzero": level 2 gives 1 and passes, level 0 gives 0 and fails. Either of the
				// two enchantments is enough, because the || evaluates the second only when the
				// first is absent. lookupOrThrow and getOrThrow throw if the enchantment registry
				// or the named key is missing, so both keys must exist in the world's data.
				if (((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(0, entity)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((((new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(0, entity)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1))) {
					// The menu check is repeated because pattern variables bound inside the helper
					// objects are not in scope here. _menu names the player's currently open
					// container.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack2 = new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(0, entity).copy();
						// The copy keeps the stack's components, such as its enchantments. Its
						// count is then set to the slot's current amount, which the match above
						// fixed at 1. Slot 10's old content is copied into the player's inventory
						// before the slot is overwritten.
						_setstack2.setCount(getAmountInGUISlot(entity, 0));
						((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// This overwrite must come after the old slot-10 stack has been handed to
						// the inventory. Swapping the two steps would lose whatever slot 10 held.
						_menu.getSlots().get(10).set(_setstack2);
						// broadcastChanges sends the changed slot contents to the menu's
						// listeners, so the client sees slot 10 update right away.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same mirror step for slot 1 into slot 11. Throughout these blocks, input index i
				// maps to output index i + 10.
				if (((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(1, entity)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((((new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(1, entity)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack5 = new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(1, entity).copy();
						// The count is again 1, since the match required slot 1 to hold a single
						// item.
						_setstack5.setCount(getAmountInGUISlot(entity, 1));
						((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack5);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Mirror step for slot 2 into slot 12, which requires the same pair of enchantment
				// tests.
				if (((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(2, entity)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((((new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(2, entity)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack8 = new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(2, entity).copy();
						// The count comes from slot 2, which the match fixed at one YU_XIONG_GU_2.
						_setstack8.setCount(getAmountInGUISlot(entity, 2));
						((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack8);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Mirror step for slot 3 into slot 13. The pattern is unchanged: read both
				// enchantment levels and, if either is nonzero, copy into the slot ten higher.
				if (((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(3, entity)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((((new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(3, entity)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack11 = new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(3, entity).copy();
						_setstack11.setCount(getAmountInGUISlot(entity, 3));
						((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack11);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Mirror step for slot 4 into slot 14.
				if (((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(4, entity)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((((new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(4, entity)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack14 = new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(4, entity).copy();
						_setstack14.setCount(getAmountInGUISlot(entity, 4));
						((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack14);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Mirror step for slot 5 into slot 15.
				if (((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(5, entity)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((((new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(5, entity)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack17 = new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(5, entity).copy();
						_setstack17.setCount(getAmountInGUISlot(entity, 5));
						((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack17);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Mirror step for slot 6 into slot 16.
				if (((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(6, entity)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((((new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(6, entity)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack20 = new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(6, entity).copy();
						_setstack20.setCount(getAmountInGUISlot(entity, 6));
						((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack20);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Mirror step for slot 7 into slot 17, the highest index this method touches. The
				// menu therefore needs at least 18 slots.
				if (((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(7, entity)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((((new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(7, entity)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack23 = new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(7, entity).copy();
						_setstack23.setCount(getAmountInGUISlot(entity, 7));
						((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack23);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Clearing runs only after every mirror step, because each of those steps reads
				// slots 0–7. Clearing earlier would make them copy empty stacks. Slot 8 and slots
				// 10–17 are left untouched.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight writes sends the emptied slots to the
					// client in one pass.
					_player.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is looked up by this literal name. When it is absent, it is
					// created with the DUMMY criterion, integer rendering and the same literal as
					// its display name. The trailing true and null are the display auto-update
					// flag and the number format.
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name. set(0) overwrites any
					// earlier value and creates the entry if it does not exist yet.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each of the three blocks fetches the attachment afresh and calls
					// markSyncDirty after writing its field. Together they reset LianGuJinDu to
					// 0.0 and lg_ke to 0, and set GuFang to 298.0.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.GuFang = 298.0;
					_vars.markSyncDirty();
				}
				// The effect is added only on the logical server. It lasts 2 ticks at amplifier 1,
				// is not ambient, and is created with visible set to false, so its particles are
				// hidden.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the open MenuAccessor menu, or 0 when the entity is
	 * not a player with such a menu. An empty slot also yields 0. The match above combines this
	 * with item checks to require exactly one item in slots 0–2 and nothing in slots 3–7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = _menu.getSlots().get(sltid).getItem();
			// The null test guards the getCount call. A vacant slot normally reports
			// ItemStack.EMPTY, whose count is 0, so an empty slot and a missing stack give the
			// same result.
			if (itemstack != null)
				return itemstack.getCount();
		}
		// Reached when the entity is not a player, when the player's open menu is not a
		// MenuAccessor, or when the slot reports null.
		return 0;
	}
}
