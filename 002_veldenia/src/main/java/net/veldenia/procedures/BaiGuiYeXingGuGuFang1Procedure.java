/*
 * Checks the player's open container menu against one fixed slot layout and, on a match, consumes
 * the inputs and resets the player's per-run state. The layout is the BAI_GUI_YE_XING_GU_GU_FANG
 * item in slot 8, exactly one GUI_YAN_GU in each of slots 0 to 2, and slots 3 to 7 empty, all
 * while the player's LianGu flag is false. On a match, any input carrying the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is copied into the slot ten places higher, then slots 0 to 7 are
 * emptied. Two scoreboard counters and the LianGuJinDu and lg_ke variables are zeroed, GuFang is
 * set to 384, and a brief LGKE effect is applied. Slot reads use repeated anonymous helpers that
 * fall back to an empty stack, and getAmountInGUISlot supplies the counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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

public class BaiGuiYeXingGuGuFang1Procedure {
	/**
	 * Does nothing unless every check in the gate holds. If the entity is not a player, or its
	 * open menu is not a MenuAccessor, every slot read returns ItemStack.EMPTY. The slot 8 test
	 * then sees air instead of the required item, so a mismatched call quietly changes no state.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail on the getData call that opens the gate, so the method returns
		// before any slot or variable is touched.
		if (entity == null)
			return;
		// 添加物品限制---炼制蛊虫时不会再取出加工!
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)
				&& (new Object() {
					// Reads slot 8, which must hold the BAI_GUI_YE_XING_GU_GU_FANG item. The item
					// type is compared, not the count, and slot 8 is never cleared below, so the
					// same item can start further runs.
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
							return _gui.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(8)).getItem() == VeldeniaModItems.BAI_GUI_YE_XING_GU_GU_FANG.get()
				&& ((new Object() {
					// Slots 0, 1 and 2 must each hold GUI_YAN_GU with a count of exactly one. A
					// stack of two in slot 1 makes getAmountInGUISlot return 2 and the whole gate
					// fails, so nothing is consumed.
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
							return _gui.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(0)).getItem() == VeldeniaModItems.GUI_YAN_GU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
							return _gui.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(1)).getItem() == VeldeniaModItems.GUI_YAN_GU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
							return _gui.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(2)).getItem() == VeldeniaModItems.GUI_YAN_GU.get() && getAmountInGUISlot(entity, 2) == 1)
				&& ((new Object() {
					// Slots 3 to 7 must be empty, tested both as an air item and as a count of 0.
					// One stray item in slot 5 is enough to block the start.
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
							return _gui.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(3)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
							return _gui.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(4)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
							return _gui.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(5)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
							return _gui.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(6)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
							return _gui.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(7)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Bound or kept Gu in slots 0-7 are moved to slots 10-17 before the inputs are cleared
			if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(0)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							// getOrThrow throws if either enchantment id is missing from the
							// world's enchantment registry, so both veldenia:ben_ming_gu and
							// veldenia:lian_gu_shi_bao_liu must be defined by the loaded data, or
							// every start attempt with a valid layout fails with an exception.
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:ben_ming_gu")) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(0)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:lian_gu_shi_bao_liu")) != 0 ? 1 : 0) == 1) {
				{
					// The pattern match is repeated here because the copy needs the menu object.
					// For a non-player this block is skipped, although the gate already ruled that
					// case out.
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// copy() gives slot 10 its own stack object, so the setCount below cannot
						// change the stack still held in slot 0.
						ItemStack _setstack = new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
									return _gui.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(0).copy();
						// The count comes from slot 0, which the gate fixed at 1, so the kept copy
						// always holds a single item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 held before, such as a Gu kept from an earlier run, is
						// copied into the player's inventory before being overwritten, so it is
						// not simply destroyed.
						player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_setstack);
						// broadcastChanges sends the changed slot contents to the menu's listeners
						// so the client's view matches the server.
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 1 is handled the same way, with its copy going to slot 11 and the old contents
			// of slot 11 returned to the inventory first.
			if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(1)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:ben_ming_gu")) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(1)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:lian_gu_shi_bao_liu")) != 0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
									return _gui.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(1).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 is handled the same way, with its copy going to slot 12.
			if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(2)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:ben_ming_gu")) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(2)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:lian_gu_shi_bao_liu")) != 0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
									return _gui.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(2).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slots 3 to 7 passed the gate only while empty, and an empty stack carries no
			// enchantments. This block and the next four therefore copy nothing in practice, but
			// their registry lookups still run and so still need both enchantment ids to exist.
			if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(3)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:ben_ming_gu")) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(3)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:lian_gu_shi_bao_liu")) != 0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
									return _gui.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(3).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 4 would map to slot 14.
			if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(4)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:ben_ming_gu")) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(4)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:lian_gu_shi_bao_liu")) != 0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
									return _gui.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(4).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 5 would map to slot 15.
			if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(5)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:ben_ming_gu")) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(5)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:lian_gu_shi_bao_liu")) != 0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
									return _gui.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(5).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 6 would map to slot 16.
			if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(6)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:ben_ming_gu")) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(6)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:lian_gu_shi_bao_liu")) != 0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
									return _gui.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(6).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 7 would map to slot 17, the last of the ten-place-higher targets.
			if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(7)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:ben_ming_gu")) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
								return _gui.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(7)).getEnchantmentLevel(new Object() {
						public Holder<Enchantment> getEnchantment(String siid) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(siid)));
						}
					}.getEnchantment("veldenia:lian_gu_shi_bao_liu")) != 0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui)
									return _gui.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(7).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// The inputs are cleared only after every kept copy has been written to slots 10
				// to 17. Reversing the order would make the enchantment checks read empty slots,
				// and the kept Gu would be lost. Slot 8 is deliberately left out of the clear.
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight sets pushes the cleared inputs to the
					// client at once.
					player.containerMenu.broadcastChanges();
				}
			}
			{
				// The score is keyed by the entity's scoreboard name, so it belongs to this player
				// alone.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null the first time, when the objective does not exist yet.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null) {
					// The objective is created on demand with the DUMMY criterion, which the game
					// never changes by itself, so only code or commands move this counter.
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// getOrCreatePlayerScore adds a missing entry, so setting it to 0 works for a
				// player who has no score yet.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The second counter is reset the same way, creating its objective if needed, so
				// both start each run at 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// LianGuJinDu restarts at 0 for the new run.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				// markSyncDirty follows every write to the player variables, so each change is
				// flagged separately.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// lg_ke is also zeroed, independent of its value from the previous run.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang is overwritten with 384 whatever it held before. It is an absolute
				// assignment, not an increment.
				double _setval = 384;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The effect is added only on the logical server. In the constructor, 2 is the
			// duration in ticks and 1 the amplifier, and the two false flags mark it as not
			// ambient with no visible particles. Unless it is reapplied elsewhere, it lapses after
			// two ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. For an empty
	 * slot the count is 0, which is how the gate tests slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
			ItemStack _stk = _gui.getSlots().get(sltid).getItem();
			// A null stack is treated like no menu and falls through to 0.
			if (_stk != null)
				return _stk.getCount();
		}
		// Any entity that is not a player, or a menu of another type, reports 0.
		return 0;
	}
}
